/*
 * Holds a post being written: optional section, HTML body and id, all nullable.
 */
package com.g7233.android.box.model

class ForumDraft(val section: ForumSection?, val html: String?, val id: String?)
