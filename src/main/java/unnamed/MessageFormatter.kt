/*
 * Turns feedback events into a message string and passes it to the host. Count events fill a
 * template. Status events choose one of the fixed texts by the ordinals of their kind and status.
 */
package unnamed

/**
 * Turns feedback events into text and shows it on [host].
 * [countTemplate] may contain the placeholders `{name}` and `{count}`.
 */
public class MessageFormatter(
    public val host: MessageHost,
    public val countTemplate: String,
    public val firstText: String,
    public val secondText: String,
    public val thirdText: String,
    public val fourthText: String,
    public val fallbackText: String
) : SuspendEffect {

    public suspend fun handle(event: FeedbackEvent) {
        when (event) {
            is CountFeedback -> {
                // Example: the template "{name}: {count}" with the name "Beer" and a count of 3
                // gives "Beer: 3". A placeholder missing from the template is simply left out.
                val message = countTemplate
                    .replace("{name}", event.name)
                    .replace("{count}", event.count.toString())
                host.show(message)
            }
            is StatusFeedback -> {
                val status = event.status
                // Choices depend on enum ordinals, so reordering the kind or status enums silently
                // changes the message shown. A kind ordinal above 2 throws.
                val message = when (event.kind.ordinal) {
                    0 -> if (status.ordinal == 1) secondText else firstText
                    1 -> thirdText
                    2 -> if (status.ordinal == 2) fourthText else fallbackText
                    else -> throw NoWhenBranchMatchedException()
                }
                host.show(message)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun emit(value: Any?) {
        // Any value that is not a FeedbackEvent fails the cast and throws instead of being
        // ignored.
        handle(value as FeedbackEvent)
    }
}
