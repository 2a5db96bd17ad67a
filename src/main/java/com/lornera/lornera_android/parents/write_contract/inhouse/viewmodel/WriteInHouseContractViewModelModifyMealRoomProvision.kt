/*
 * Sends the current meal flag and residential text for the given contract, then publishes the
 * response code. isPending makes a second call return at once while a request is in flight.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun WriteInHouseContractViewModel.modifyMealRoomProvision(
    contractInfoModel: ContractInfoModel
) {
    if (isPending) return
    isPending = true
    // Only true sends 1; false or null sends 0.
    _modificationMealRoomProvisionResult.value =
        NetworkRepository.modifyProvideMealAndRoom(
            contractIdx = contractInfoModel.idx,
            isMealProvide = if (isMealProvision == true) 1 else 0,
            isSleepRoomProvide = residentialInstitution
        ).resCode
    isPending = false
}
