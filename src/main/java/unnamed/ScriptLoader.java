/*
 * Turns newline-separated, comma-separated records into display lines built from
 * R.clanBudgetChanges phrases, and stores them joined by newlines in result. The codes table holds
 * the values 0 to 6, so each codes[i] below equals i.
 */
package unnamed;

public final class ScriptLoader
{
    public int id;
    public String output;
    public String label;
    public String caption;
    public int level;
    public int rank;
    public int score;
    public String text = "";
    public int memberCount;
    public int maxMembers;
    public MemberInfo[] members;
    public int money;
    private static int[] codes;
    public int iconId;
    public String result;
    public int experience;
    public int status;

    // Each line is split on commas; the second field selects the message format.
    public final void parseLines(String text) {
        final String[] lines = AppUtil.split(text, "\n");
        // result is cleared first, so each call replaces the previous output instead of adding to
        // it.
        this.result = "";
        try {
            for (int i = ScriptLoader.codes[0]; i < lines.length; ++i) {
                final String trim = lines[i].trim();
                // Blank or whitespace-only lines are skipped.
                if (!trim.equals("")) {
                    try {
                        final String[] split = AppUtil.split(trim, ",");
                        String str = split[ScriptLoader.codes[0]];
                        // Field 1 must parse as an integer. A missing field or a non-number
                        // throws, the inner catch drops only this line, and later lines are still
                        // processed.
                        final int n = Integer.parseInt(split[ScriptLoader.codes[1]]);
                        // Types 0 to 5 each give a prefix of c0, c1 or c2 plus field 0, then the
                        // phrase at index type+1, field 2 through AppUtil.formatNumber, the phrase
                        // at index 0 and field 3. Types 0 and 4 put no space before the first
                        // phrase. These lines need four fields or they are dropped. For example
                        // "P,2,500,Q" gives "c2P " + phrase 3 + " " + formatted 500 + " " + phrase
                        // 0 + " Q". Any other type keeps field 0 alone and needs no further
                        // fields.
                        if (n == 0) {
                            str = new StringBuffer(String.valueOf("c0" + str)).append(R.clanBudgetChanges[ScriptLoader.codes[1]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        else if (n == ScriptLoader.codes[1]) {
                            str = new StringBuffer(String.valueOf("c1" + str)).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[2]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        else if (n == ScriptLoader.codes[2]) {
                            str = new StringBuffer(String.valueOf("c2" + str)).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[3]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        else if (n == ScriptLoader.codes[3]) {
                            str = new StringBuffer(String.valueOf("c1" + str)).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[4]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        else if (n == ScriptLoader.codes[4]) {
                            str = new StringBuffer(String.valueOf("c1" + str)).append(R.clanBudgetChanges[ScriptLoader.codes[5]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        else if (n == ScriptLoader.codes[5]) {
                            str = new StringBuffer(String.valueOf("c2" + str)).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[6]]).append(" ").append(AppUtil.formatNumber(split[ScriptLoader.codes[2]])).append(" ").append(R.clanBudgetChanges[ScriptLoader.codes[0]]).append(" ").append(split[ScriptLoader.codes[3]]).toString();
                        }
                        // Each kept line, including one of unknown type, ends with a newline, so a
                        // non-empty result always ends in one.
                        this.result = new StringBuffer(String.valueOf(this.result)).append(str).append("\n").toString();
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex2) {}
    }
    
    public static void cinitclone() {
        (ScriptLoader.codes = new int[7])[0] = 0;
        ScriptLoader.codes[1] = 1;
        ScriptLoader.codes[2] = 2;
        ScriptLoader.codes[3] = 3;
        ScriptLoader.codes[4] = 4;
        ScriptLoader.codes[5] = 5;
        ScriptLoader.codes[6] = 6;
    }
    
    static {
        Static.regClass(5);
        cinitclone();
    }
    
    public ScriptLoader() {
        this.label = "";
        this.output = "";
        this.result = "";
        this.caption = "";
        new SyncVector();
    }
    
    public static void clears() {
        ScriptLoader.codes = null;
    }
}
