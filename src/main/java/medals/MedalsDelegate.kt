package medals

/**
 * Host of the profile's medal list (the profile screen).
 */
interface MedalsDelegate
