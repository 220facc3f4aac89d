// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.model;

/** The app's answer to the game's config request: which parts of the game's own UI to hide. */
public class GameConfigModel {
    public int gameMode = 1;
    public GameUi ui = new GameUi();

    public static class GameUi {
        public Hideable level = new Hideable();
        public Hideable ping = new Hideable();
        public Hideable version = new Hideable();
        public Hideable lobby_setting_btn = new Hideable();
        public Hideable lobby_help_btn = new Hideable();
        public Hideable lobby_rule = new Hideable();
        public Hideable lobby_game_setting = new Hideable();
        public Hideable game_setting_btn = new Hideable();
        public Hideable game_help_btn = new Hideable();
        public Hideable game_selected_tips = new Hideable();
        public Hideable gameSettle = new Hideable();
        public Hideable game_bg = new Hideable();
    }

    public static class Hideable {
        public boolean hide;
    }
}
