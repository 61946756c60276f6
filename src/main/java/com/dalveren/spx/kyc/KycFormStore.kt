/*
 * Keeps a single KYC draft record and a numeric status in a process-wide singleton, so that each
 * registration step can merge its own fields into the same KycDetailFields. The update methods
 * copy a step bean's values onto the current record in place rather than building a new one, so a
 * reference taken earlier from getDetailData sees the change. setDetailData swaps in a whole
 * record, and later updates write to that new one. The writers share the object's monitor through
 * @Synchronized, so two updates never run at the same time.
 */
package com.dalveren.spx.kyc

import com.dalveren.spx.kyc.bean.BasicInfo
import com.dalveren.spx.kyc.bean.CRLVInfo
import com.dalveren.spx.kyc.bean.KycDetailFields
import com.dalveren.spx.kyc.bean.LocationInfo
import com.dalveren.spx.kyc.bean.VehicleTypeSubmitParams

object KycFormStore {

    /**
     * Only setDetailData replaces this; every update method writes into whichever instance is
     * stored here when it is called.
     */
    private var detailData: KycDetailFields = KycDetailFields()

    /**
     * Defaults to 0 until setStatus is called; the value is kept as given, with no range check.
     */
    private var status = 0

    fun getDetailData(): KycDetailFields {
        return detailData
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    @Synchronized
    fun setDetailData(newData: KycDetailFields) {
        detailData = newData
    }

    @Synchronized
    fun updateBasicInfo(basicInfo: BasicInfo) {
        // Each listed field is overwritten unconditionally from basicInfo, so a blank or null
        // value there replaces what was stored; address and vehicle fields are left as they were.
        detailData.apply {
            driverName = basicInfo.driverName
            gender = basicInfo.gender
            phone = basicInfo.phone
            email = basicInfo.email
            licenceNum = basicInfo.licenceNum
            cnhSecurityCode = basicInfo.cnhSecurityCode
            licenseExpireDate = basicInfo.licenseExpireDate
            cnhObservation = basicInfo.cnhObservation
            isCnhObservationNA = basicInfo.isCnhObservationNA
            ufIssueCnh = basicInfo.ufIssueCnh
            licenseFirstDate = basicInfo.licenseFirstDate
            licenseType = basicInfo.licenseType
            licenseTypeName = basicInfo.licenseTypeName
            motherName = basicInfo.motherName
            fatherName = basicInfo.fatherName
            isFatherNameNotDeclared = basicInfo.isFatherNameNotDeclared
            registeredUfRg = basicInfo.registeredUfRg
            cnhIssueDate = basicInfo.cnhIssueDate
            cpf = basicInfo.cpf
            frontLicenseImg = basicInfo.frontLicenseImg
            backLicenseImg = basicInfo.backLicenseImg
            birthDate = basicInfo.birthDate
            nationality = basicInfo.nationality
            rg = basicInfo.rg
            cnpj = basicInfo.cnpj
            originCountryId = basicInfo.originCountryId
            rne = basicInfo.rne
            rneExpireDate = basicInfo.rneExpireDate
            registeredUfRne = basicInfo.registeredUfRne
        }
    }

    @Synchronized
    fun updateLocationInfo(locationInfo: LocationInfo) {
        detailData.apply {
            zipCode = locationInfo.zipCode
            cityId = locationInfo.cityId
            neighbourhood = locationInfo.neighbourhood
            streetName = locationInfo.streetName
            // The bean's addressNumber is stored under the record's name addressNum.
            addressNum = locationInfo.addressNumber
        }
    }

    @Synchronized
    fun updateCrlvInfo(crlvInfo: CRLVInfo) {
        detailData.apply {
            renavam = crlvInfo.renavam
            licensePlate = crlvInfo.licensePlate
            // The bean's ufEmitting is stored as ufEmittingCRLV.
            ufEmittingCRLV = crlvInfo.ufEmitting
            vehicleOwnerId = crlvInfo.vehicleOwnerId
            vehicleManufacturing = crlvInfo.vehicleManufacturing
            crlvFileName = crlvInfo.crlvFileName
            crlvUrl = crlvInfo.crlvUrl
            vehicleOwnerName = crlvInfo.vehicleOwnerName
        }
    }

    @Synchronized
    fun updateVehicleType(vehicleType: VehicleTypeSubmitParams) {
        detailData.apply {
            // typeId and plateType are renamed to vehicleTypeId and carPlateType on the record.
            vehicleTypeId = vehicleType.typeId
            functionType = vehicleType.functionType
            carPlateType = vehicleType.plateType
            rntrc = vehicleType.rntrc
        }
    }
}
