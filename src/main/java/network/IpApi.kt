package network

/** The IP-location API client the SDK builds beside its logger client. */
interface IpApi
