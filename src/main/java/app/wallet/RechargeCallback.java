/*
 * Receives increment and decrement clicks by list position, plus a selected time range.
 */
package app.wallet;

public interface RechargeCallback {
    void onDecrement(int position);

    void onIncrement(int position);

    void onRangeSelected(long startTime, long endTime);
}
