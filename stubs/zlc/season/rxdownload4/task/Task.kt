// Stand-in for RxDownload4's Task (zlc.season.rxdownload4.task).
package zlc.season.rxdownload4.task

/**
 * All three arguments are required here, while RxDownload4's Task also has a task name and extra
 * info, with defaults.
 */
class Task(val url: String, val saveName: String, val savePath: String)
