// Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppState (no registry serves it).
package androidx.enterprise.feedback;

/**
 * One keyed app state: key, severity, message and data.
 */
public final class KeyedAppState
{
    public static final int SEVERITY_INFO = 1;

    private final String key;
    private final int severity;
    private final String message;
    private final String data;

    private KeyedAppState(Builder builder)
    {
        this.key = builder.key;
        this.severity = builder.severity;
        this.message = builder.message;
        this.data = builder.data;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public String key()
    {
        return key;
    }

    public int severity()
    {
        return severity;
    }

    public String message()
    {
        return message;
    }

    public String data()
    {
        return data;
    }

    public static final class Builder
    {
        private String key;
        private int severity = SEVERITY_INFO;
        private String message;
        private String data;

        public Builder setKey(String key)
        {
            this.key = key;
            return this;
        }

        public Builder setSeverity(int severity)
        {
            this.severity = severity;
            return this;
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setData(String data)
        {
            this.data = data;
            return this;
        }

        public KeyedAppState build()
        {
            return new KeyedAppState(this);
        }
    }
}
