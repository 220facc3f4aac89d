package com.elronor.wego_frame.fragment.frame
