// Stand-in for RxDownload4's Progress (zlc.season.rxdownload4).
package zlc.season.rxdownload4

class Progress(val downloadSize: Long, val totalSize: Long) {

    fun percent(): Double = if (totalSize <= 0) 0.0 else Math.round(downloadSize * 10000.0 / totalSize) / 100.0
}
