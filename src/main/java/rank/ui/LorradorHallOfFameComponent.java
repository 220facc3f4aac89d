package rank.ui;

/**
 * Injector of the hall of fame screen; ActivityComponentImpl implements it.
 */
public interface LorradorHallOfFameComponent {
}
