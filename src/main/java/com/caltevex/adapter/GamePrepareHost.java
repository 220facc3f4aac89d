package com.caltevex.adapter;

/**
 * Has no methods. It types the host passed into the seat click callbacks.
 */
public interface GamePrepareHost {
}
