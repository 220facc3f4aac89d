package jackaroo

import balootdialog.BalootGameStartDismissCallback

/** The Jackaroo matching dialogs close the same way as Baloot's: one callback, two names. */
typealias JackarooDialogDismissCallback = BalootGameStartDismissCallback
