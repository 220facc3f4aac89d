// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.model;

/** The app's answer to the game's view-size request. */
public class GameViewInfoModel {
    public int ret_code;
    public String ret_msg;
    public GameViewSizeModel view_size = new GameViewSizeModel();

    public static class GameViewSizeModel {
        public int width;
        public int height;
    }
}
