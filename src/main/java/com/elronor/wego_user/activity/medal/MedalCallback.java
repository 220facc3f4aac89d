package com.elronor.wego_user.activity.medal;

public interface MedalCallback {
}
