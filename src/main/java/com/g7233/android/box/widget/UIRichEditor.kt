/*
 * Builds HTML fragments for images, text, videos and game links and inserts them at the
 * RichEditor's cursor through its JavaScript bridge. Every insert runs RE.prepareInsert and then
 * RE.insertHTML. Attribute and text values are HTML-encoded, and the whole fragment is escaped for
 * a single-quoted JS string.
 */
package com.g7233.android.box.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.g7233.android.box.model.GameItem
import jp.wasabeef.richeditor.RichEditor

class UIRichEditor : RichEditor {

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

	fun insertImage(url: String) {
		val src = url.escapeHtml()
		// The same encoded URL serves as both link target and image source; for example, a&b
		// becomes a&amp;b in both attributes.
		val html = "<a href=\"$src\"><img src=\"$src\" class=\"forum-image\" width=\"100%\"></a><br><br>"
		exec("javascript:RE.prepareInsert();")
		// Backslashes are escaped first so the escapes added for quotes and line breaks are not
		// doubled; for example, O'Neil becomes O\'Neil inside the quoted argument.
		exec("javascript:RE.insertHTML('${html.escapeJs()}');")
	}

	/** 插入文本 */
	fun insertText(text: String) {
		exec("javascript:RE.prepareInsert();")
		// No HTML encoding here, so any markup in text is inserted as HTML.
		exec("javascript:RE.insertHTML('${text.escapeJs()}');")
	}

	/** 插入视频 */
	fun insertVideo100(url: String) {
		val html = "<video src=\"${url.escapeHtml()}\" width=\"100%\" class=\"forum-video\" muted=\"true\" controlslist=\"nodownload\" preload controls></video><br><br>"
		exec("javascript:RE.prepareInsert();")
		exec(
			"javascript:RE.insertHTML('${html.escapeJs()}');"
		)
	}

	/** 插入游戏 */
	fun insertGame(item: GameItem) {
		val link = "https://m.gamebox.example/game/${item.id}.htm?id=${item.id}&idd=${item.idd}"
		// The link, logo and title are each HTML-encoded before the whole fragment is escaped for
		// JS.
		val html = "<br><div class=\"app-link\"><a href=\"${link.escapeHtml()}\"><img src=\"${"${item.logo}".escapeHtml()}\" width=\"22px\" height=\"22px\"/><b>${"${item.biaoti}".escapeHtml()}</b></a></div><br>"
		exec("javascript:RE.prepareInsert();")
		exec("javascript:RE.insertHTML('${html.escapeJs()}');")
	}

	/** 转义为 HTML 文本或属性值 */
	private fun String.escapeHtml(): String = TextUtils.htmlEncode(this)

	/** 转义为 JS 单引号字符串内容 */
	private fun String.escapeJs(): String =
		replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
