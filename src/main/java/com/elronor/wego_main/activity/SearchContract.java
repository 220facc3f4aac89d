package com.elronor.wego_main.activity;

/**
 * Declares no members and imposes nothing on implementers.
 */
public interface SearchContract {
}
