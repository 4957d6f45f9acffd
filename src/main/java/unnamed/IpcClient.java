/*
 * Client side of a binder link to a quote service. The ServiceConnection from getConnection is
 * passed to a bind call; on connect it wraps the binder as IpcInteract and registers a push
 * callback. Requests leave through send as JSON envelopes. Pushed JSON arrives on a binder thread,
 * is posted to a Handler, and dispatch decodes it by its url field into typed events for the
 * single QuoteListener. One instance is shared through getInstance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class IpcClient {

    private IpcInteract service;

    /**
     * This flag is set and cleared by the connection callbacks and cleared by disconnect. It is
     * only reported and is never checked before sending.
     */
    private boolean connected = false;
    private QuoteListener listener;
    private Gson gson = new Gson();

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d("IPCUtil", "ServiceConnection  ／ " + Thread.currentThread() + "/" + System.currentTimeMillis());
            connected = true;
            // registerCallback must come after this assignment, because it calls through the
            // service field.
            service = IpcInteract.Stub.asInterface(iBinder);
            registerCallback();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            connected = false;
        }
    };

    /**
     * onPush runs on a binder thread, so the string is handed over as Message.obj and the listener
     * is called on the handler's thread.
     */
    private IpcServicePush callback = new IpcServicePush.Stub() {
        @Override
        public void onPush(String s) {
            Message message = Message.obtain();
            message.obj = s;
            handler.sendMessage(message);
        }
    };

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs
     * IpcClient, which is the first caller of getInstance; that thread must have a looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dispatch((String) msg.obj);
        }
    };

    private void registerCallback() {
        try {
            service.registerPush(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each message is parsed twice: once into PushHeader to read its url, then into the full
     * EventResult type for that url. For example, url "Kline" is decoded as EventResult<KlineData,
     * KlineRequest> and passed to onKline. A message is dropped when there is no listener, the
     * string is empty, or it contains the service's fixed error text. Unknown urls fall to default
     * and are ignored.
     */
    private void dispatch(String json) {
        if (listener != null && !TextUtils.isEmpty(json) && !json.contains("参数有误！")) {
            PushHeader header = gson.fromJson(json, new TypeToken<PushHeader>() {
            }.getType());
            // A message with no url is only logged and reaches no listener.
            if (header.getUrl() == null) {
                Log.e("IPCUtil", json);
            } else {
                switch (header.getUrl()) {
                    case "CurrencyGains":
                        EventResult<ListResponse<MarketInfo>, SortParams> event1 = gson.fromJson(json, new TypeToken<EventResult<ListResponse<MarketInfo>, SortParams>>() {
                        }.getType());
                        listener.onCurrencyGains(event1);
                        break;
                    case "CurrencyStateInfo":
                        EventResult<MarketTicker, OrderQuery> event2 = gson.fromJson(json, new TypeToken<EventResult<MarketTicker, OrderQuery>>() {
                        }.getType());
                        listener.onCurrencyStateInfo(event2);
                        break;
                    case "Kline":
                        EventResult<KlineData, KlineRequest> event3 = gson.fromJson(json, new TypeToken<EventResult<KlineData, KlineRequest>>() {
                        }.getType());
                        listener.onKline(event3);
                        break;
                    case "CurrencyDepth":
                        EventResult<DepthData, CurrencyPairParam> event4 = gson.fromJson(json, new TypeToken<EventResult<DepthData, CurrencyPairParam>>() {
                        }.getType());
                        listener.onCurrencyDepth(event4);
                        break;
                    case "NewPrice":
                        EventResult<RecentDeals, CurrencyPairQuery> event5 = gson.fromJson(json, new TypeToken<EventResult<RecentDeals, CurrencyPairQuery>>() {
                        }.getType());
                        listener.onNewPrice(event5);
                        break;
                    case "UserCanPrice":
                        EventResult<TradeSetting, Object> event6 = gson.fromJson(json, new TypeToken<EventResult<TradeSetting, Object>>() {
                        }.getType());
                        listener.onUserCanPrice(event6);
                        break;
                    case "OKEXNewPrice":
                        EventResult<ListResponse<CurrencyRate>, String> event7 = gson.fromJson(json, new TypeToken<EventResult<ListResponse<CurrencyRate>, String>>() {
                        }.getType());
                        listener.onOkexNewPrice(event7);
                        break;
                    case "OptionalCoin":
                        EventResult<ListResponse<MarketInfo>, UserRequest> event8 = gson.fromJson(json, new TypeToken<EventResult<ListResponse<MarketInfo>, UserRequest>>() {
                        }.getType());
                        listener.onOptionalCoin(event8);
                        break;
                    // This url decodes to the same type as OptionalCoin but goes to a separate
                    // listener method.
                    case "CurrencyOptional":
                        EventResult<ListResponse<MarketInfo>, UserRequest> event9 = gson.fromJson(json, new TypeToken<EventResult<ListResponse<MarketInfo>, UserRequest>>() {
                        }.getType());
                        listener.onCurrencyOptional(event9);
                        break;
                    case "FbTradePrice":
                        EventResult<TickerPrice, CurrencyRequest> event10 = gson.fromJson(json, new TypeToken<EventResult<TickerPrice, CurrencyRequest>>() {
                        }.getType());
                        listener.onFbTradePrice(event10);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Only clears the flag. The binding and the registered push callback stay in place, so pushes
     * can still arrive.
     */
    public void disconnect() {
        connected = false;
    }

    /**
     * Wraps the payload and listenPath in a RequestEnvelope and sends its JSON. Before a
     * connection the call is skipped silently, and a RemoteException is only printed.
     */
    public void send(Object t, String listenPath) {
        try {
            RequestEnvelope<Object> requestEnvelope = new RequestEnvelope<>(t, listenPath);
            if (service != null) {
                service.send(gson.toJson(requestEnvelope));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the service to reset; before a connection this does nothing.
     */
    public void resetService() {
        if (service != null) {
            try {
                service.reset();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only one listener is held. A new one replaces the old, and null stops delivery.
     */
    public void setListener(QuoteListener quoteListener) {
        this.listener = quoteListener;
    }

    public boolean isConnected() {
        return connected;
    }

    public ServiceConnection getConnection() {
        return this.connection;
    }

    private static class InstanceHolder {
        private static IpcClient INSTANCE = new IpcClient();
    }

    public static IpcClient getInstance() {
        return InstanceHolder.INSTANCE;
    }


}
