/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.torvodor.app.datamigration;
/**
 * Interface of the predecessor app's data migration service, which hands over its two databases.
 */
public interface IDataMigration extends android.os.IInterface
{
  /** Default implementation for IDataMigration. */
  public static class Default implements com.torvodor.app.datamigration.IDataMigration
  {
    /**
     * Every getter returns null and setMigrationComplete does nothing, so code handed this
     * implementation finds no database to migrate.
     */
    @Override public android.net.Uri getSasDatabaseUri() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getSasDatabaseSHA1() throws android.os.RemoteException
    {
      return null;
    }
    @Override public android.net.Uri getAppDatabaseUri() throws android.os.RemoteException
    {
      return null;
    }
    @Override public java.lang.String getAppDatabaseSHA1() throws android.os.RemoteException
    {
      return null;
    }
    @Override public void setMigrationComplete() throws android.os.RemoteException
    {
    }
    /**
     * There is no Binder behind this object.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.torvodor.app.datamigration.IDataMigration
  {
    /**
     * The interface token written by each Proxy call and checked by enforceInterface in
     * onTransact; a mismatch makes the call fail.
     */
    private static final java.lang.String DESCRIPTOR = "com.torvodor.app.datamigration.IDataMigration";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so asInterface in the same process can find it
      // through queryLocalInterface.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.torvodor.app.datamigration.IDataMigration interface,
     * generating a proxy if needed.
     */
    public static com.torvodor.app.datamigration.IDataMigration asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null interface, not a Proxy.
      if ((obj==null)) {
        return null;
      }
      // A binder in this process that was attached under DESCRIPTOR returns the local object
      // itself, so calls skip parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.torvodor.app.datamigration.IDataMigration))) {
        return ((com.torvodor.app.datamigration.IDataMigration)iin);
      }
      // Otherwise each call goes through a Proxy that parcels it and transacts to the remote
      // binder.
      return new com.torvodor.app.datamigration.IDataMigration.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Dispatches an incoming code to the matching method and writes the result in exactly the
     * layout the Proxy reads.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers with the descriptor, so a caller can ask which interface this binder implements.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getSasDatabaseUri:
        {
          // Rejects the call unless the caller wrote DESCRIPTOR as its token.
          data.enforceInterface(descriptor);
          android.net.Uri _result = this.getSasDatabaseUri();
          // The no-exception marker is written before the result so the Proxy's readException can
          // check for an error first.
          reply.writeNoException();
          // A Uri is sent as a flag and then its data: 1 followed by the Uri, or only 0 for null.
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getSasDatabaseSHA1:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getSasDatabaseSHA1();
          reply.writeNoException();
          // Strings carry no flag because writeString encodes null itself.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getAppDatabaseUri:
        {
          data.enforceInterface(descriptor);
          android.net.Uri _result = this.getAppDatabaseUri();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getAppDatabaseSHA1:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getAppDatabaseSHA1();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_setMigrationComplete:
        {
          data.enforceInterface(descriptor);
          // This method has no result, so only the no-exception marker is written.
          this.setMigrationComplete();
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Unknown codes go to Binder, which returns false for codes it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.torvodor.app.datamigration.IDataMigration
    {
      /**
       * The remote binder that every call is sent through; asBinder also returns it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public android.net.Uri getSasDatabaseUri() throws android.os.RemoteException
      {
        // Parcels come from a shared pool and are returned in the finally block, even when
        // transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.net.Uri _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flag 0 makes this a blocking two-way call that waits for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSasDatabaseUri, _data, _reply, 0);
          // A false return from transact means the remote side did not handle the code; in that
          // case a registered default implementation answers instead.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSasDatabaseUri();
          }
          // Rethrows any exception the remote method reported, before the result is read.
          _reply.readException();
          // Mirrors the Stub's flag: a nonzero value means a Uri follows, and 0 gives null.
          if ((0!=_reply.readInt())) {
            _result = android.net.Uri.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getSasDatabaseSHA1() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSasDatabaseSHA1, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getSasDatabaseSHA1();
          }
          _reply.readException();
          // A null string sent by the Stub comes back as null.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public android.net.Uri getAppDatabaseUri() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.net.Uri _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAppDatabaseUri, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAppDatabaseUri();
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = android.net.Uri.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getAppDatabaseSHA1() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAppDatabaseSHA1, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getAppDatabaseSHA1();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setMigrationComplete() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setMigrationComplete, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // The fallback returns early so the reply is never read.
            getDefaultImpl().setMigrationComplete();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * A process-wide fallback shared by every Proxy and set through setDefaultImpl.
       */
      public static com.torvodor.app.datamigration.IDataMigration sDefaultImpl;
    }
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order. A caller and a service
     * built with different orders would dispatch calls to the wrong method.
     */
    static final int TRANSACTION_getSasDatabaseUri = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getSasDatabaseSHA1 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getAppDatabaseUri = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getAppDatabaseSHA1 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setMigrationComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    /**
     * Only the first non-null implementation is kept; later calls, or a null argument, leave the
     * field unchanged and return false.
     */
    public static boolean setDefaultImpl(com.torvodor.app.datamigration.IDataMigration impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Null until setDefaultImpl succeeds, and while it is null the Proxy methods have no fallback.
     */
    public static com.torvodor.app.datamigration.IDataMigration getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * Through a Proxy, each method can throw RemoteException, for example when the remote process
   * has died.
   */
  public android.net.Uri getSasDatabaseUri() throws android.os.RemoteException;
  public java.lang.String getSasDatabaseSHA1() throws android.os.RemoteException;
  public android.net.Uri getAppDatabaseUri() throws android.os.RemoteException;
  public java.lang.String getAppDatabaseSHA1() throws android.os.RemoteException;
  /**
   * Takes no arguments and returns nothing; the Stub replies with only the no-exception marker.
   */
  public void setMigrationComplete() throws android.os.RemoteException;
}
