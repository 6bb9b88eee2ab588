package androidx.databinding;

/**
 * The data-binding compiler generates this interface for the app; it has no getters because the
 * app's binding adapters are all static.
 */
public interface DataBindingComponent {
}
