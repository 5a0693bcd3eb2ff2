package unnamed;

// Pairs a text label with a byte code.
public final class NameCodePair
{
    /**
     * Stored exactly as given, with no check on label.
     */
    public String label;
    public byte code;

    public NameCodePair(String label, byte code)
    {
        this.label = label;
        this.code = code;
    }
}
