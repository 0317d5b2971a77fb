package app.acceptance;

import com.zenvonor.client.service.CommonService;

public final class CommonServiceDisconnectCont extends fg.c_2 {

    public common.ServiceState state;

    public Object result;

    public int flags;

    public final CommonService service;

    public CommonServiceDisconnectCont(CommonService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    /**
     * @param result This result supplied by the caller.
     */
    @Override
    public final Object m(final Object result) {
        this.result = result;
        // The result and the top flag bit are stored before disconnect is entered again with this
        // same object, so both are already set when disconnect receives it.
        this.flags |= Integer.MIN_VALUE;
        return service.disconnect(this);
    }

}
