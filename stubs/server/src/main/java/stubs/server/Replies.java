// Stand-in for the app's backend: the JSON reply shape the app's DataInfo bean reads.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Replies {
    private Replies() {
    }

    /** {"code":200,"success":true,"msg":"操作成功","data":data} */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("success", true);
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    /** {"code":code,"success":false,"msg":msg} */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("success", false);
        reply.put("msg", msg);
        return reply;
    }
}
