package com.elronor.wego_core.kit;

/**
 * SP 事件 key
 */
public interface SpEvent {

    /**
     * 搜索历史
     */
    String search_history = "search_history";

	/**
	 * sudmgp游戏历史记录
	 */
	String lorradorGameSearchHistory = "lorradorGameSearchHistory";
}
