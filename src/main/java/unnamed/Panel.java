package unnamed;

/**
 * The open selection panel: the selected entry and its group. Panels that show data redraw it in
 * refresh.
 */
public class Panel {

    public Object selected;
    public Object selectedGroup;

    public void refresh() {
    }
}
