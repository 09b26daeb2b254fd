/*
 * Written as the Java that the AIDL compiler makes from ShareEntities.aidl:
 * interface ShareEntities { int getShareId(int position, String title, String classId, String id, String imagerUrl); }
 * (no AIDL tool runs in this build).
 */
package com.obvivex.video.shareAidl;

public interface ShareEntities extends android.os.IInterface {

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends android.os.Binder implements com.obvivex.video.shareAidl.ShareEntities {
		private static final java.lang.String DESCRIPTOR = "com.obvivex.video.shareAidl.ShareEntities";

		/** Construct the stub at attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.obvivex.video.shareAidl.ShareEntities interface,
		 * generating a proxy if needed.
		 */
		public static com.obvivex.video.shareAidl.ShareEntities asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.obvivex.video.shareAidl.ShareEntities))) {
				return ((com.obvivex.video.shareAidl.ShareEntities) iin);
			}
			return new com.obvivex.video.shareAidl.ShareEntities.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getShareId: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				java.lang.String _arg1;
				_arg1 = data.readString();
				java.lang.String _arg2;
				_arg2 = data.readString();
				java.lang.String _arg3;
				_arg3 = data.readString();
				java.lang.String _arg4;
				_arg4 = data.readString();
				int _result = this.getShareId(_arg0, _arg1, _arg2, _arg3, _arg4);
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements com.obvivex.video.shareAidl.ShareEntities {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int getShareId(int position, java.lang.String title, java.lang.String classId, java.lang.String id,
					java.lang.String imagerUrl) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(position);
					_data.writeString(title);
					_data.writeString(classId);
					_data.writeString(id);
					_data.writeString(imagerUrl);
					mRemote.transact(Stub.TRANSACTION_getShareId, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}

		static final int TRANSACTION_getShareId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}

	public int getShareId(int position, java.lang.String title, java.lang.String classId, java.lang.String id,
			java.lang.String imagerUrl) throws android.os.RemoteException;
}
