package app.support;

import java.util.logging.Level;

public final class LogRecordWrapper extends ReportLogRecord implements Logger2 {
     public static LogRecordWrapper create(LogRecordSource data) {
        return new LogRecordWrapper(data);
     }

     public static LogRecordWrapper create(RuntimeException error, LogRecordSource data) {
        return new LogRecordWrapper(error, data);
     }

     public LogRecordWrapper(LogRecordSource data) {
        super(data);
        LogRecordSupport.bind(data, this);
     }

     public LogRecordWrapper(RuntimeException error, LogRecordSource data) {
        super(error, data);
     }

     @Override
     public void log(Level level, String message, Throwable thrown) {
        this.setMessage(message);
        this.setThrown(thrown);
     }
  }
