package com.elronor.wego_user.widget.medal

/**
 * Host of a UserCenterMedalsView (the profile screen), the context of its medal dialogs.
 */
interface UserCenterMedalsViewDelegate
