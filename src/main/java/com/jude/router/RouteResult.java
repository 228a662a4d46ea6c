/*
 * Bridges a launched screen's returned string to a caller's callback. The handler given to the
 * launcher first notifies finishListener; it then reports null as onCancel, and otherwise parses
 * the string into the preset result object and passes that object to callback.
 */
package com.jude.router;

import com.jude.router.binding.data.ResultData;
import com.jude.router.binding.request.result.ResultHandler;

public class RouteResult<T extends ResultData> {
    T result;
    RouteResult(){
    }
    RouteResult(T result){
        this.result = result;
    }
    OnFinishListener finishListener;
    ResultHandler resultHandler = new ResultHandler() {
        @Override
        public void onResult(String result) {
            // finishListener runs even when no callback is set.
            if (finishListener!=null){
                finishListener.onFinish();
            }
            if (callback!=null){
                if (result == null){
                    callback.onCancel();
                }else {
                    RouteResult.this.result.parse(result);
                    callback.onResult(RouteResult.this.result);
                }
            }
        }
    };
    public void setCallback(RouteCallback<T> callback){
        this.callback = callback;
    }
    RouteCallback<T> callback;
}
