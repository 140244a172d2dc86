package app.support;

public final class DefaultEntry extends GenericLogger<SelfBound> implements SelfBound {
      public DefaultEntry() {
      }

      public DefaultEntry(EmptyHolder3 holder) {
         this();
      }
   }
