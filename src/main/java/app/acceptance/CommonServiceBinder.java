/*
 * Plain Binder whose only added state is the CommonService it was constructed with.
 */
package app.acceptance;

import android.os.Binder;

import com.zenvonor.client.service.CommonService;

public final class CommonServiceBinder extends Binder {

    public final CommonService service;

    public CommonServiceBinder(CommonService service) {
        this.service = service;
    }

}
