// Stand-in for keep2iron fast4android's Pager fields (io.github.keep2iron.android.load): value and defaultValue as Java Integers.
package io.github.keep2iron.android.load;

public abstract class AbstractPager {
    public Integer value;
    public final Integer defaultValue;

    AbstractPager(Integer defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
