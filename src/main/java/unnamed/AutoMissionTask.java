/*
 * Acts as a task that sends client info and login details once when the unit's moveCount is 3, and
 * otherwise defers to the base task; canRun allows it only from moveCount 17. All thresholds come
 * from the static settings array, which the static block fills and clears() nulls.
 */
package unnamed;

public final class AutoMissionTask extends BaseTask{
    private static int[] settings;

    private String userName;
    /**
     * Guests start from settings[1] (0, not completed); others start from settings[2] (1,
     * completed), so only guests send the login.
     */
    private boolean completed = User.isGuest() ? (AutoMissionTask.settings[1] & 0x1) != 0 : (AutoMissionTask.settings[2] & 0x1) != 0;

    static {
        Static.regClass(17);
        AutoMissionTask.cinitclone();
    }

    public AutoMissionTask(String username){
        // After clears(), construction throws NullPointerException until cinitclone() runs
        // again.
        super(AutoMissionTask.settings[0]);
        this.userName = username;
    }

    public static void cinitclone(){
        settings = new int[5];
        settings[0] = 6;
        // Evaluates to 0, serving as the false flag.
        settings[1] = (~0x5A) & 0x5A;
        settings[2] = 1;
        settings[3] = 17;
        settings[4] = 3;
    }

    @Override
    public boolean canRun(Unit unit) {
        if(unit.moveCount>= AutoMissionTask.settings[3])
            return (AutoMissionTask.settings[2] != 0);
        return (AutoMissionTask.settings[1] != 0);
    }

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 20S";
    }

    @Override
    public void execute(Unit unit, byte state, byte move) throws InterruptedException {
        // Sends the login details once, when the trigger state is reached
        if(unit.moveCount==AutoMissionTask.settings[4] && !completed){
            PacketSender.getInstance().sendClientInfo();
            PacketSender.getInstance().sendStringTriple(userName,"your_password","");
            // An interrupt throws here before completed is set, so the login is sent again on the
            // next matching call.
            Thread.sleep(5000);
            completed = AutoMissionTask.settings[2] != 0;
            return;
        }
        super.execute(unit,state,move);
    }

    public static void clears(){
        AutoMissionTask.settings = null;
    }
}
