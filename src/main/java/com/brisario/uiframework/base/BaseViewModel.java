/*
 * Holds one observable boolean saying whether progress should show: observers read getProgress and
 * callers set it.
 */
package com.brisario.uiframework.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    private final MutableLiveData<Boolean> isShowingProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> getProgress() {
        return isShowingProgress;
    }
    public void setProgress(Boolean isShow) {
        // setValue is main-thread only, so callers must set it from the UI thread.
        isShowingProgress.setValue(isShow);
    }
}
