package app.acceptance;

import com.zenvonor.client.service.CommonService;

public final class CommonServiceStartUpCont extends fg.c_2 {

    public common.ServiceState state;

    public Object result;

    public int flags;

    public final CommonService service;

    public CommonServiceStartUpCont(CommonService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    /**
     * @param result This result supplied by the caller.
     */
    @Override
    public final Object m(final Object result) {
        this.result = result;
        // The result and the top flag bit are stored before startUp is entered again with this
        // same object, so both are already set when startUp receives it.
        this.flags |= Integer.MIN_VALUE;
        return service.startUp(this);
    }

}
