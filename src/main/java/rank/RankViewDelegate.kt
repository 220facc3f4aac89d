package rank

/**
 * Host of the profile's ranking views (the profile screen).
 */
interface RankViewDelegate
