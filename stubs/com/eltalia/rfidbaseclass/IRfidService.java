// Stand-in for the vendor RFID SDK's IRfidService: the AIDL interface of the device's RFID service, with the calls
// RfidManagerAPI makes. The service only exists on the vendor's handhelds; there is no binder protocol to speak
// to here, so Stub.asInterface hands back an in-process implementation and otherwise null, as AIDL does for no
// binder.
package com.eltalia.rfidbaseclass;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.eltalia.rfid.AllGen2Settings;
import com.eltalia.rfid.AllQValue;
import com.eltalia.rfid.AllRFLink;
import com.eltalia.rfid.AuthenticateIncRepLen;
import com.eltalia.rfid.AuthenticateSenRep;
import com.eltalia.rfid.ContinuousInventoryTime;
import com.eltalia.rfid.DeviceInfo;
import com.eltalia.rfid.DeviceResponse;
import com.eltalia.rfid.DeviceVoltageInfo;
import com.eltalia.rfid.EPCEncodingScheme;
import com.eltalia.rfid.Gen2Settings;
import com.eltalia.rfid.InventoryType;
import com.eltalia.rfid.JapanChannel;
import com.eltalia.rfid.LockTarget;
import com.eltalia.rfid.ModuleTemperature;
import com.eltalia.rfid.NotificationParams;
import com.eltalia.rfid.PowerMode;
import com.eltalia.rfid.QValue;
import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfid.RFIDMode;
import com.eltalia.rfid.RFLink;
import com.eltalia.rfid.RfidEpcFilter;
import com.eltalia.rfid.RfidOutputConfiguration;
import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfid.TriggerSwitchMode;
import com.eltalia.rfid.UntraceableRange;
import com.eltalia.rfid.UntraceableTID;
import com.eltalia.rfid.UntraceableU;
import com.eltalia.rfid.UntraceableUser;
import com.eltalia.rfid.WorkMode;

public interface IRfidService extends IInterface {

    DeviceResponse authenticateTag(byte[] epc, RFIDMemoryBank bank, int offset, byte[] password, AuthenticateSenRep senRep, AuthenticateIncRepLen incRepLen, byte[] message, int writeLength) throws RemoteException;

    int clearTags() throws RemoteException;

    int getAntennaPort() throws RemoteException;

    int getAntennaStatus() throws RemoteException;

    int getBatteryLevel() throws RemoteException;

    DeviceInfo getDeviceInfo() throws RemoteException;

    int getDeviceState() throws RemoteException;

    int getInventoryCount() throws RemoteException;

    String getLastError() throws RemoteException;

    RFIDMemoryBank getMemoryBank() throws RemoteException;

    int getModuleUniqueId() throws RemoteException;

    PowerMode getPowerMode() throws RemoteException;

    QValue getQValue() throws RemoteException;

    int getReaderModel() throws RemoteException;

    RFLink getRfLink() throws RemoteException;

    RFIDMode getRfidMode() throws RemoteException;

    int getRfidState() throws RemoteException;

    int getRssi() throws RemoteException;

    ScanMode getScanMode() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    SwitchMode getSwitchMode() throws RemoteException;

    int getTriggerState() throws RemoteException;

    TriggerSwitchMode getTriggerSwitchMode() throws RemoteException;

    WorkMode getWorkMode() throws RemoteException;

    boolean isReaderBusy() throws RemoteException;

    boolean isRfidModuleReady() throws RemoteException;

    DeviceResponse killTag(byte[] epc, byte[] password) throws RemoteException;

    DeviceResponse lockTagMemory(byte[] epc, byte[] password, LockTarget target) throws RemoteException;

    int readAllGen2Settings(AllGen2Settings settings) throws RemoteException;

    int readAllQValue(AllQValue settings) throws RemoteException;

    int readAllRFLink(AllRFLink rfiLink) throws RemoteException;

    int readContinuousInventoryTime(ContinuousInventoryTime rfidContinuousInventoryTime) throws RemoteException;

    int readDeviceVoltage(DeviceVoltageInfo tempbatteryDeviceVoltageInfo) throws RemoteException;

    int readEpcEncodingScheme(EPCEncodingScheme EPCencodingScheme) throws RemoteException;

    int readEpcFilter(RfidEpcFilter filter) throws RemoteException;

    int readEpcMaskFilter(RfidEpcFilter filter) throws RemoteException;

    int readGen2Settings(Gen2Settings settings) throws RemoteException;

    int readJapanChannel(JapanChannel japanChannel) throws RemoteException;

    DeviceResponse readMemoryBank(byte[] epc, byte[] password, RFIDMemoryBank memoryBank, int offset, int length, byte[] data) throws RemoteException;

    DeviceResponse readMemoryBankSecure(byte[] tid, byte[] password, RFIDMemoryBank memoryBank, int offset, int length, byte[] data) throws RemoteException;

    int readModuleTemperature(ModuleTemperature moduleTemperature) throws RemoteException;

    int readNotificationParams(NotificationParams notificationParams) throws RemoteException;

    int readOutputConfiguration(RfidOutputConfiguration settings) throws RemoteException;

    void reboot() throws RemoteException;

    int resetReader() throws RemoteException;

    int selectProfile(String path) throws RemoteException;

    int setAccessPassword(byte[] fm13dt160cmd) throws RemoteException;

    int setAllGen2Settings(AllGen2Settings settings) throws RemoteException;

    int setAllQValue(AllQValue settings) throws RemoteException;

    int setAllRFLink(AllRFLink settings) throws RemoteException;

    int setAntennaPort(int setWakelockTime) throws RemoteException;

    int setAutoSleep(boolean enable) throws RemoteException;

    int setBeepEnabled(boolean b) throws RemoteException;

    int setBeepVolume(int setWakelockTime) throws RemoteException;

    int setContinuousInventoryTime(ContinuousInventoryTime rfidContinuousInventoryTime) throws RemoteException;

    int setEpcEncodingScheme(EPCEncodingScheme EPCencodingScheme) throws RemoteException;

    int setEpcFilter(RfidEpcFilter filter) throws RemoteException;

    int setEpcMaskFilter(RfidEpcFilter filter) throws RemoteException;

    int setGen2Settings(Gen2Settings settings) throws RemoteException;

    int setInventoryMode(int mode) throws RemoteException;

    int setInventoryType(InventoryType inventoryType, int timeInMilliseconds) throws RemoteException;

    int setJapanChannel(JapanChannel japanChannel) throws RemoteException;

    int setKeyLock(boolean b) throws RemoteException;

    int setMaxRounds(int setWakelockTime) throws RemoteException;

    int setMemoryBank(RFIDMemoryBank bank) throws RemoteException;

    int setMemoryLock(byte[] epc, int fm13dt160cmd, int directlyReadRealTemperature) throws RemoteException;

    int setNotificationParams(NotificationParams notificationParams) throws RemoteException;

    int setOutputConfiguration(RfidOutputConfiguration settings) throws RemoteException;

    int setPowerMode(PowerMode mode) throws RemoteException;

    int setQValue(QValue settings) throws RemoteException;

    int setRfLink(RFLink link) throws RemoteException;

    int setRfidMode(RFIDMode nRfidMode) throws RemoteException;

    int setScanMode(ScanMode scanMode) throws RemoteException;

    int setSelectMode(byte[] epc, boolean cmdDirection, int fm13dt160cmd, int rblk) throws RemoteException;

    int setSession(int fm13dt160cmd) throws RemoteException;

    int setSingleTagMode(boolean b) throws RemoteException;

    int setSwitchMode(SwitchMode switchMode) throws RemoteException;

    int setWorkMode(WorkMode mode) throws RemoteException;

    int startInventory() throws RemoteException;

    int stopInventory() throws RemoteException;

    DeviceResponse unlockTag(byte[] epc, byte[] password, LockTarget target) throws RemoteException;

    DeviceResponse unlockTagMemory(byte[] epc, byte[] password, LockTarget target) throws RemoteException;

    DeviceResponse untraceableRead(byte[] epc, RFIDMemoryBank bank, int offset, byte[] password, UntraceableU bitU, int rangLenth, UntraceableTID bitTID, UntraceableUser bitUser, UntraceableRange bitRange, int psd) throws RemoteException;

    int writeBankWithAccess(byte[] AccessPW, RFIDMemoryBank Bank, byte[] Data, int From, int length) throws RemoteException;

    int writeBlock(byte[] epc, int fm13dt160cmd, int wordptr, int rblk, int rsize) throws RemoteException;

    int writeBlockData(byte[] epc, int fm13dt160cmd, int wordptr, int rblk, int rsize) throws RemoteException;

    int writeEpcData(byte[] epc, int cmdLoggingWordPtr, int miscellaneousStatus) throws RemoteException;

    int writeMemoryBank(byte[] epc, byte[] password, RFIDMemoryBank memoryBank, int offest, int length, int timeOut) throws RemoteException;

    int writeMemoryBankSecure(byte[] tid, byte[] password, RFIDMemoryBank memoryBank, int offset, int length, int timeOut) throws RemoteException;

    int writeRegister(byte[] epc, int fm13dt160cmd, int directlyReadRealTimeVoltage) throws RemoteException;

    int writeSystemData(byte[] epc, int fm13dt160cmd, int directlyReadRealTimeStatus) throws RemoteException;

    int writeTagBlock(byte[] epc, int fm13dt160cmd, int startLoggingWordPtr, int rblk, int fm13dt160cmd2, int readTemperatureBlockNumber2, int wordptr, int rsize) throws RemoteException;

    int writeTagData(byte[] epc, int fm13dt160cmd, int readTemperatureBlockNumber, int wordptr, byte[] wPassw) throws RemoteException;

    int writeTagMemory(byte[] length, RFIDMemoryBank enumBank, int From, int Count) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IRfidService {
        public static final String DESCRIPTOR = "com.eltalia.rfidbaseclass.IRfidService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The in-process service behind obj, or null when obj is null or lives in another process. */
        public static IRfidService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRfidService ? (IRfidService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
