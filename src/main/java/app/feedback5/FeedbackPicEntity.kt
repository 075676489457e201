/*
 * Mutable pair of a feedback picture's URI string and file name.
 */
package app.feedback5

data class FeedbackPicEntity(var uri: String = "", var fileName: String = "")
