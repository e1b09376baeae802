// Stand-in for the app's backend: the ProtoResponse replies, payload messages packed as Any.
package stubs.server;

import com.google.protobuf.Any;
import com.google.protobuf.Message;

import java.util.List;

import proto.server.api.message.common.ProtoCommon;

public final class Protos {
    private Protos() {
    }

    /** code 200 with the messages packed in data, in order. */
    public static ProtoCommon.ProtoResponse ok(List<? extends Message> data) {
        ProtoCommon.ProtoResponse.Builder builder = ProtoCommon.ProtoResponse.newBuilder().setCode(200).setMsg("操作成功");
        for (Message message : data) {
            builder.addData(Any.pack(message));
        }
        return builder.build();
    }

    public static ProtoCommon.ProtoResponse fail(int code, String msg) {
        return ProtoCommon.ProtoResponse.newBuilder().setCode(code).setMsg(msg).build();
    }
}
