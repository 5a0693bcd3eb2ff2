/*
 * Runs a load by code, then a garbage collection, a world update if the socket client is
 * connected, and a Config refresh; showToggleLabel draws one of two labels placed by offsets.
 */
package unnamed;

// 21: MemoryCleanupTask
public final class MemoryCleanupTask implements Runnable {
	
	private static int[] offsets;
	
	static {
		Static.regClass(21);
		cinitclone();
	}
    public static void showToggleLabel(ScaledGraphics graphics) {
        int y = offsets[1];
        int x = offsets[2];
        // With offsets -3 and 6, the label lands at x 6, y 147.
        y += 150;
        Assets.textRenderer.drawString(graphics, Settings.hsAmountEnabled ? "HS L\u01B0\u1EE3ng : B\u1EADt" : "HS L\u01B0\u1EE3ng : T\u1EAFt", x, y, offsets[0], Assets.labelStyle);
    }


    MemoryCleanupTask(int code) {
        this.code = code;
    }

    public final void run() {

        try {
            CollisionUtil.load(code);
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        System.gc();
        if(SocketClient.getInstance().connected){
        	World.getInstance().update();
        }
        
        Config.refresh();
        // offsets[0] is 0 after cinitclone, so loading becomes false.
        Config.loading = MemoryCleanupTask.offsets[0] != 0;
    }
    
    public static void cinitclone() {
    	offsets = new int[3];
    	offsets[0] = 0;
    	offsets[1] = -3;
    	offsets[2] = 6;
    }
    
    /**
     * Until cinitclone runs again, run and showToggleLabel throw NullPointerException.
     */
    public static void clears() {
    	offsets = null;
    }

    private final int code;

}
