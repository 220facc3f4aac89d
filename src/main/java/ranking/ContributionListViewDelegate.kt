package ranking

/**
 * Host of a ContributionListView (the profile screen); the view keeps it weakly.
 */
interface ContributionListViewDelegate
