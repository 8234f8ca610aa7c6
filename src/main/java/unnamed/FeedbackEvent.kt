/*
 * A feedback event carries either a name with a count, or a kind paired with a status.
 */
package unnamed

sealed interface FeedbackEvent

class CountFeedback(val name: String, val count: Int) : FeedbackEvent

class StatusFeedback(val kind: FeedbackKind, val status: FeedbackStatus) : FeedbackEvent

enum class FeedbackKind { SAVE, DELETE, ERROR }

enum class FeedbackStatus { DONE, UPDATED, FAILED }
