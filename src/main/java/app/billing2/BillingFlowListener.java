package app.billing2;

/**
 * The screen that a billing flow reports to: it shows the flow's errors and cancellation and
 * keeps the order number of a launched purchase.
 */
public interface BillingFlowListener {
}
