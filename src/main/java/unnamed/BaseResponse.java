package unnamed;

// Envelope of every API answer: code 200 is success, anything else a refusal with msg.
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }
}
