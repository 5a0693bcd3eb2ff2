package unnamed;

/**
 * Billing stand-in: sends no SMS and always answers unpaid by firing the failure button. Only a
 * test's own call of setAnswerForTest may make it answer otherwise.
 */
public final class SmsSender
{
    private static boolean paidForTest;

    private SmsSender()
    {
    }

    public static void setAnswerForTest(boolean paid)
    {
        paidForTest = paid;
    }

    public static void send(String text, String url, Button onPaid, Button onFailed)
    {
        Button answer = paidForTest ? onPaid : onFailed;
        if (answer != null)
        {
            answer.fire();
        }
    }
}
