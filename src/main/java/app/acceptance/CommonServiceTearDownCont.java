package app.acceptance;

import com.zenvonor.client.service.CommonService;

public final class CommonServiceTearDownCont extends fg.c_2 {

    public Object result;

    public int flags;

    public final CommonService service;

    public CommonServiceTearDownCont(CommonService service, fg.c_2 completion) {
        super(completion);
        this.service = service;
    }

    /**
     * @param result This result supplied by the caller.
     */
    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // The result and the top flag bit are stored before tearDown is entered again with this
        // same object, so both are already set when tearDown receives it.
        return service.tearDown(this);
    }

}
