package app.pagehost

/**
 * Host of the room contribution ranking pages (the contribution list dialog hands it to the
 * pager). The pages call nothing on it.
 */
interface ContributionPageHost
