package unnamed;

/**
 * Billing stand-in: sends no SMS and always answers unpaid by firing the failure button.
 */
public final class SmsSender
{
    private SmsSender()
    {
    }

    public static void send(String text, String url, Button onPaid, Button onFailed)
    {
        if (onFailed != null)
        {
            onFailed.fire();
        }
    }
}
