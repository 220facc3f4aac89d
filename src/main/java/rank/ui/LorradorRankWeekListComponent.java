package rank.ui;

/**
 * Injector of the weekly rank list screen; ActivityComponentImpl implements it.
 */
public interface LorradorRankWeekListComponent {
}
