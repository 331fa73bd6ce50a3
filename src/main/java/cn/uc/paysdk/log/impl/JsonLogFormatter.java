package cn.uc.paysdk.log.impl;

import cn.uc.paysdk.log.LogContext;

import org.json.JSONObject;

/**
 * Base of the formatters that write a log entry as JSON.
 */
public abstract class JsonLogFormatter {
    protected final int mType;

    public JsonLogFormatter(int type) {
        this.mType = type;
    }

    protected abstract JSONObject formatBaseParams(LogContext.SystemProxy proxy);
}
