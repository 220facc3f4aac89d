package com.caltevex.kit.model

/**
 * The game model the game screens are injected with (DetailsActivityInjector, the test screen).
 */
class SudGameViewModel : QuickSUDGameViewModel()
