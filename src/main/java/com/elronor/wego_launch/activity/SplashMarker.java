/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.elronor.wego_launch.activity;

public interface SplashMarker {}
